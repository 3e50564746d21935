package com.example.aiinformation.bean;

/** Answer to VipAPI.pk_rem_group (leave the PK matching queue). */
public class PkRemGroup {

    /**
     * An answer without code leaves this at 0.
     */
    private int code;

    public int getCode() {
        return code;
    }
}
