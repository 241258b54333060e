/*
 * Plain data holder for one server entry: its location, address and several integer values,
 * exposed only through getters.
 */
package com.privorix.supervpn.vpn.free.master.model;

public class OwnServer {

    String cert;

    String city;

    String country;

    String countrycode;

    Integer id;

    String ipaddress;

    /**
     * Boxed like the other Integer fields, so getIsavailable can return null, and unboxing that
     * result then throws.
     */
    Integer isavailable;

    Integer ispremium;

    Integer order;

    String topsecret;

    String user;

    /**
     * Leaves every field null; the class has no setters, so only code in the same package can fill
     * them afterwards.
     */
    public OwnServer() {

    }

    /**
     * Stores each argument as given, in parameter order; no argument is checked, so any of them
     * may be null.
     */
    public OwnServer(String cert, String city, String country, String countrycode, Integer id, String ipaddress, Integer isavailable, Integer ispremium, Integer order, String topsecret, String user) {
        this.cert = cert;
        this.city = city;
        this.country = country;
        this.countrycode = countrycode;
        this.id = id;
        this.ipaddress = ipaddress;
        this.isavailable = isavailable;
        this.ispremium = ispremium;
        this.order = order;
        this.topsecret = topsecret;
        this.user = user;
    }

    public String getCert() {
        return cert;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCountrycode() {
        return countrycode;
    }

    public Integer getId() {
        return id;
    }

    public String getIpaddress() {
        return ipaddress;
    }

    public Integer getIsavailable() {
        return isavailable;
    }

    public Integer getIspremium() {
        return ispremium;
    }

    public Integer getOrder() {
        return order;
    }

    public String getTopsecret() {
        return topsecret;
    }

    public String getUser() {
        return user;
    }

}
