package com.caldenex.westernmedicine.ui.mine.service;

/**
 * 私人医生: state and price of the private doctor service, with the same extras as
 * OnSiteServiceActivity.
 */
public class PrivateDoctorsActivity extends OnSiteServiceActivity {

    @Override
    protected String serviceType() {
        return "privateDoctors";
    }

    @Override
    protected void load() {
        // Loads from the extras as the parent does. The title is set afterwards so it replaces
        // 上门服务.
        super.load();
        title.setTitle("私人医生");
    }
}
