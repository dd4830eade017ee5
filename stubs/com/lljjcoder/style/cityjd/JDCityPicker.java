// Stand-in for the CityPickerView library (not served): a dialog that lists the provinces of the region file
// assets/city_data.json, then the cities of the one tapped, then (PRO_CITY_DIS) its districts; the last tap
// hands the choice to the OnCityItemClickListener, cancelling the dialog calls its onCancel.
package com.lljjcoder.style.cityjd;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

public class JDCityPicker {
    private Context context;
    private JDCityConfig config = new JDCityConfig();
    private OnCityItemClickListener listener;
    private ProvinceBean province;
    private CityBean city;

    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(JDCityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        List<ProvinceBean> provinces;
        // The region list is parsed from the app's assets/city_data.json on every show, and a
        // missing or unreadable file ends in IllegalStateException rather than a picker.
        try (Reader in = new InputStreamReader(context.getAssets().open("city_data.json"), "UTF-8")) {
            provinces = new Gson().fromJson(in, new TypeToken<List<ProvinceBean>>() {
            }.getType());
        } catch (IOException e) {
            throw new IllegalStateException("region file missing", e);
        }
        final Dialog dialog = new Dialog(context);
        final ListView list = new ListView(context);
        dialog.setTitle("请选择省份");
        dialog.setContentView(list);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                // Dialog.dismiss() does not fire this listener, so onCancel comes only from back
                // or an outside tap, never after a choice.
                listener.onCancel();
            }
        });
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, provinces));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object picked = parent.getItemAtPosition(position);
                if (picked instanceof ProvinceBean) {
                    province = (ProvinceBean) picked;
                    dialog.setTitle(province.getName());
                    list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, province.getCityList()));
                } else if (picked instanceof CityBean && config.getShowType() == JDCityConfig.ShowType.PRO_CITY_DIS) {
                    city = (CityBean) picked;
                    dialog.setTitle(province.getName() + "-" + city.getName());
                    list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, city.getCityList()));
                } else {
                    dialog.dismiss();
                    if (picked instanceof CityBean) {
                        listener.onSelected(province, (CityBean) picked, null);
                    } else {
                        listener.onSelected(province, city, (DistrictBean) picked);
                    }
                }
            }
        });
        dialog.show();
    }
}
