// Stand-in for the RatingDialog library (com.codemybrainsout.ratingdialog), in the 2.x builder form the app calls:
// a plain dialog built in code.
package com.codemybrainsout.ratingdialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * Icon, title, a rating bar and "maybe later" / "never" buttons (both dismiss). A user rating at or over the
 * threshold opens the store URL and dismisses; one under it turns the dialog into the feedback form.
 */
class RatingDialog private constructor(private val b: Builder) : Dialog(b.context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val ratingBar = RatingBar(context).apply {
            layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            numStars = 5
            stepSize = 1f
            progressTintList = ColorStateList.valueOf(color(b.ratingBarColor))
            setOnRatingBarChangeListener { _, rating, fromUser -> if (fromUser) onRated(rating) }
        }
        setContentView(
            column(
                ImageView(context).apply { setImageResource(b.icon) },
                TextView(context).apply { setText(b.title); setTextColor(color(b.titleColor)) },
                ratingBar,
                button(b.positiveText) { dismiss() }.apply {
                    setTextColor(color(b.positiveColor))
                    setBackgroundResource(b.positiveBackground)
                },
                button(b.negativeText) { dismiss() }.apply { setTextColor(color(b.negativeColor)) }
            )
        )
    }

    private fun onRated(rating: Float) {
        val thresholdCleared = rating >= b.threshold
        b.ratingListener(rating, thresholdCleared)
        if (thresholdCleared) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(b.playstoreUrl)))
            dismiss()
            return
        }
        val feedback = EditText(context).apply {
            setHint(b.formHint)
            setTextColor(color(b.feedbackTextColor))
        }
        setContentView(
            column(
                TextView(context).apply { setText(b.formTitle) },
                feedback,
                button(b.formSubmitText) {
                    // Blank feedback is passed to submitListener as typed, untrimmed. The library
                    // instead shakes the empty field and keeps the form open.
                    b.submitListener(feedback.text.toString())
                    dismiss()
                },
                button(b.formCancelText) { dismiss() }
            )
        )
    }

    private fun column(vararg views: View) = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        views.forEach { addView(it) }
    }

    private fun button(text: Int, onClick: () -> Unit) = Button(context).apply {
        setText(text)
        setOnClickListener { onClick() }
    }

    private fun color(colorRes: Int) = ContextCompat.getColor(context, colorRes)

    /** Resource ids (strings, colours, drawables) and listeners for the dialog. */
    class Builder(internal val context: Context) {
        internal var icon = 0
        internal var threshold = 0
        internal var title = 0
        internal var titleColor = 0
        internal var positiveText = 0
        internal var positiveColor = 0
        internal var positiveBackground = 0
        internal var negativeText = 0
        internal var negativeColor = 0
        internal var formTitle = 0
        internal var formHint = 0
        internal var feedbackTextColor = 0
        internal var formSubmitText = 0
        internal var formCancelText = 0
        internal var ratingBarColor = 0
        internal var playstoreUrl = ""
        internal var ratingListener: (Float, Boolean) -> Unit = { _, _ -> }
        internal var submitListener: (String) -> Unit = {}

        fun icon(drawableRes: Int) = apply { icon = drawableRes }

        fun threshold(threshold: Int) = apply { this.threshold = threshold }

        fun title(strRes: Int, colorRes: Int) = apply {
            title = strRes
            titleColor = colorRes
        }

        fun positiveButton(strRes: Int, colorRes: Int, drawableRes: Int) = apply {
            positiveText = strRes
            positiveColor = colorRes
            positiveBackground = drawableRes
        }

        fun negativeButton(strRes: Int, colorRes: Int) = apply {
            negativeText = strRes
            negativeColor = colorRes
        }

        fun formTitle(strRes: Int) = apply { formTitle = strRes }

        fun formHint(strRes: Int) = apply { formHint = strRes }

        fun feedbackTextColor(colorRes: Int) = apply { feedbackTextColor = colorRes }

        fun formSubmitText(strRes: Int) = apply { formSubmitText = strRes }

        fun formCancelText(strRes: Int) = apply { formCancelText = strRes }

        fun ratingBarColor(colorRes: Int) = apply { ratingBarColor = colorRes }

        fun playstoreUrl(url: String) = apply { playstoreUrl = url }

        fun onRatingChanged(listener: (Float, Boolean) -> Unit) = apply { ratingListener = listener }

        fun onRatingBarFormSubmit(listener: (String) -> Unit) = apply { submitListener = listener }

        fun build() = RatingDialog(this)
    }
}
