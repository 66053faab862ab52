// Stand-in for the city picker (com.lljjcoder): a district, read from assets/city_data.json.
package com.lljjcoder.bean;

public class DistrictBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** Lists show a district by its name. */
    @Override
    public String toString() {
        return name;
    }
}
