package com.ixvimex.officercsreports.appPojoClasses;

/**
 * Up to three crop photo URLs. A photo that was never set reads as "", so callers can test
 * getPhotoN().equals("") without a null check.
 */
public class Photos {
    private String photo1 = "";
    private String photo2 = "";
    private String photo3 = "";

    public String getPhoto1() {
        return photo1;
    }

    public void setPhoto1(String photo1) {
        this.photo1 = photo1;
    }

    public String getPhoto2() {
        return photo2;
    }

    public void setPhoto2(String photo2) {
        this.photo2 = photo2;
    }

    public String getPhoto3() {
        return photo3;
    }

    public void setPhoto3(String photo3) {
        this.photo3 = photo3;
    }
}
