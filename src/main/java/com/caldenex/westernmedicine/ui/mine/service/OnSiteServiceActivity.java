package com.caldenex.westernmedicine.ui.mine.service;

/**
 * 上门服务: state and price of the on-site service, handed in by the service list as "id", "price"
 * and "type" (the service's status).
 */
public class OnSiteServiceActivity extends GraphicConsultationActivity {

    @Override
    protected String serviceType() {
        return "goHome";
    }

    @Override
    protected void load() {
        title.setTitle("上门服务");
        // No request is made. The form comes only from the extras, and a missing type or anything
        // other than "open" shows the switch off.
        show(getIntent().getStringExtra("id"), getIntent().getStringExtra("price"), "open".equals(getIntent().getStringExtra("type")));
    }
}
