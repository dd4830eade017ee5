/*
 * Copies a UserInfoBean's eighteen string properties to and from a private SharedPreferences file
 * named by name, with one key per property. get reads every key into a new UserInfoBean, so a
 * missing key leaves that property null. save puts each property on an editor and returns it
 * unsaved, so the caller must commit or apply it. The key strings in the two methods must match
 * exactly for a saved bean to come back intact.
 */
package com.caldenex.westernmedicine.bean;

import android.content.Context;
import android.content.SharedPreferences;

import fit.MM;
import fit.internal.Utils;

public class UserInfoBean_Preference implements MM<UserInfoBean> {

    @Override
    public UserInfoBean get(Context context, String name) {
        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        UserInfoBean instance = new UserInfoBean();
        instance.setDeptName(sp.getString("DeptName", null));
        instance.setIdCard(sp.getString("IdCard", null));
        instance.setGoodAt(sp.getString("GoodAt", null));
        instance.setHospitalName(sp.getString("HospitalName", null));
        instance.setHospitalId(sp.getString("HospitalId", null));
        instance.setPhone(sp.getString("Phone", null));
        instance.setPushMode(sp.getString("PushMode", null));
        instance.setImPwd(sp.getString("ImPwd", null));
        instance.setDeptId(sp.getString("DeptId", null));
        instance.setPosition(sp.getString("Position", null));
        instance.setOpenId(sp.getString("OpenId", null));
        instance.setIsTrial(sp.getString("IsTrial", null));
        instance.setHeadUrl(sp.getString("HeadUrl", null));
        // Userid and UserId are two separate keys, since preference keys are case-sensitive; each
        // feeds its own bean property.
        instance.setUserid(sp.getString("Userid", null));
        instance.setVerifyStatus(sp.getString("VerifyStatus", null));
        instance.setName(sp.getString("Name", null));
        instance.setUserId(sp.getString("UserId", null));
        instance.setAccountType(sp.getString("AccountType", null));
        return instance;
    }

    @Override
    public SharedPreferences.Editor save(Context context, String name, UserInfoBean date) {
        SharedPreferences.Editor sp = Utils.getSharedPreferenceEditor(context, name);
        // The key order here differs from get, but this has no effect because preferences are
        // looked up by key, not by position.
        sp.putString("Position", date.getPosition());
        sp.putString("DeptId", date.getDeptId());
        sp.putString("IsTrial", date.getIsTrial());
        sp.putString("Userid", date.getUserid());
        sp.putString("PushMode", date.getPushMode());
        sp.putString("VerifyStatus", date.getVerifyStatus());
        sp.putString("HospitalName", date.getHospitalName());
        sp.putString("AccountType", date.getAccountType());
        sp.putString("Phone", date.getPhone());
        sp.putString("OpenId", date.getOpenId());
        sp.putString("ImPwd", date.getImPwd());
        sp.putString("IdCard", date.getIdCard());
        sp.putString("UserId", date.getUserId());
        sp.putString("Name", date.getName());
        sp.putString("HospitalId", date.getHospitalId());
        sp.putString("GoodAt", date.getGoodAt());
        sp.putString("DeptName", date.getDeptName());
        sp.putString("HeadUrl", date.getHeadUrl());
        // Nothing is written to disk until the returned editor is committed or applied.
        return sp;
    }
}
