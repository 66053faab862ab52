// Stand-in for the city picker (com.lljjcoder): a dialog list of provinces, then of that province's
// cities (then districts for PRO_CITY_DIS), from the app's assets/city_data.json.
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

public class CityPickerView {
    private Context context;
    private List<ProvinceBean> provinces;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;

    /** Reads the province/city/district data from assets/city_data.json. */
    public void init(Context context) {
        this.context = context;
        try (Reader reader = new InputStreamReader(context.getAssets().open("city_data.json"), StandardCharsets.UTF_8)) {
            provinces = Arrays.asList(new Gson().fromJson(reader, ProvinceBean[].class));
        } catch (IOException e) {
            throw new IllegalStateException("city_data.json missing from assets", e);
        }
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The library shows its province, city and district wheels together in one popup, while this
     * stub asks for one level at a time in a plain single-choice dialog, opening the next level's
     * dialog only after "确定".
     */
    public void showCityPicker() {
        show(null, null);
    }

    // One dialog per level: provinces when province is null, else cities when city is null, else
    // districts. "确定" takes the checked entry; "取消" or back calls onCancel.
    private void show(final ProvinceBean province, final CityBean city) {
        final List<?> items = province == null ? provinces : city == null ? province.getCityList() : city.getCityList();
        String preset = province == null ? config.getDefaultProvinceName() : city == null ? config.getDefaultCityName() : null;
        String[] names = new String[items.size()];
        int checked = 0;
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).toString();
            if (names[i].equals(preset)) checked = i;
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(config.getTitle())
                .setSingleChoiceItems(names, checked, null)
                .setNegativeButton("取消", (d, which) -> d.cancel())
                .setOnCancelListener(d -> listener.onCancel())
                .setPositiveButton("确定", (d, which) -> {
                    Object picked = items.get(((AlertDialog) d).getListView().getCheckedItemPosition());
                    if (province == null) {
                        show((ProvinceBean) picked, null);
                    } else if (city == null && config.getWheelType() == CityConfig.WheelType.PRO_CITY_DIS) {
                        show(province, (CityBean) picked);
                    } else if (city == null) {
                        listener.onSelected(province, (CityBean) picked, null);
                    } else {
                        listener.onSelected(province, city, (DistrictBean) picked);
                    }
                })
                .show();
        if (!TextUtils.isEmpty(config.getConfirmTextColorStr())) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor(config.getConfirmTextColorStr()));
        }
    }
}
