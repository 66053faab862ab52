// Stand-in for the city picker (com.lljjcoder): the picker's result.
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

public interface OnCityItemClickListener {
    /** district is null when the wheel type stops at the city. */
    void onSelected(ProvinceBean province, CityBean city, DistrictBean district);

    void onCancel();
}
