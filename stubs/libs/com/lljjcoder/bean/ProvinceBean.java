// Stand-in for the city picker (com.lljjcoder): a province and its cities, read from assets/city_data.json.
package com.lljjcoder.bean;

import java.util.ArrayList;

public class ProvinceBean {
    private String name;
    private ArrayList<CityBean> cityList;

    public String getName() {
        return name;
    }

    public ArrayList<CityBean> getCityList() {
        return cityList;
    }

    @Override
    public String toString() {
        return name;
    }
}
