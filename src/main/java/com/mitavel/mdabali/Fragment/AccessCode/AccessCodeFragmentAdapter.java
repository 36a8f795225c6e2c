package com.mitavel.mdabali.Fragment.AccessCode;

/** The access-code list's adapter; its listener receives the code the customer picked. */
public class AccessCodeFragmentAdapter {
    public interface AccessCode {
        void AccessCode(String access_code);
    }
}
