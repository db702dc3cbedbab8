package com.privoza.networklibs.core.model;

/**
 * The ad-network switch the content server sends for the app: which networks may load, which goes
 * first, the Facebook target countries (comma-separated) and the user's country. The server's
 * answer wraps it as {"advertisement": {...}}, read through getAdvertisement().
 */
public class Advertisement {
    private Advertisement advertisement;
    private boolean adMob;
    private boolean facebook;
    private boolean typeAdFirst;
    private String listCountryFacebookTarget;
    private String local;

    public Advertisement getAdvertisement() {
        return advertisement;
    }

    public boolean isAdMob() {
        return adMob;
    }

    public void setAdMob(boolean adMob) {
        this.adMob = adMob;
    }

    public boolean isFacebook() {
        return facebook;
    }

    public void setFacebook(boolean facebook) {
        this.facebook = facebook;
    }

    public boolean isTypeAdFirst() {
        return typeAdFirst;
    }

    public void setTypeAdFirst(boolean typeAdFirst) {
        this.typeAdFirst = typeAdFirst;
    }

    public String getListCountryFacebookTarget() {
        return listCountryFacebookTarget;
    }

    public void setListCountryFacebookTarget(String listCountryFacebookTarget) {
        this.listCountryFacebookTarget = listCountryFacebookTarget;
    }

    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    @Override
    public String toString() {
        return "Advertisement{adMob=" + adMob + ", facebook=" + facebook + ", typeAdFirst=" + typeAdFirst
                + ", listCountryFacebookTarget=" + listCountryFacebookTarget + ", local=" + local + "}";
    }
}
