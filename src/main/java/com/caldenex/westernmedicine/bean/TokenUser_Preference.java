/*
 * Maps a TokenUser to a private SharedPreferences file named by name, storing only its token under
 * the key Token. get builds a fresh TokenUser whose token is null when nothing was saved. save
 * only stages the value on the editor it returns, so the caller must commit or apply it.
 */
package com.caldenex.westernmedicine.bean;

import android.content.Context;
import android.content.SharedPreferences;

import fit.MM;
import fit.internal.Utils;

public class TokenUser_Preference implements MM<TokenUser> {

    @Override
    public TokenUser get(Context context, String name) {
        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        TokenUser instance = new TokenUser();
        instance.setToken(sp.getString("Token", null));
        return instance;
    }

    @Override
    public SharedPreferences.Editor save(Context context, String name, TokenUser date) {
        SharedPreferences.Editor sp = Utils.getSharedPreferenceEditor(context, name);
        sp.putString("Token", date.getToken());
        return sp;
    }
}
