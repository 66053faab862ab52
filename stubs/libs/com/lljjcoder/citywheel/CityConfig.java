// Stand-in for the city picker (com.lljjcoder): what the picker shows and which entries it preselects.
package com.lljjcoder.citywheel;

public class CityConfig {
    public enum WheelType {
        PRO_CITY, PRO_CITY_DIS
    }

    private WheelType wheelType = WheelType.PRO_CITY_DIS;
    private String title;
    private String confirmTextColorStr;
    private String defaultProvinceName;
    private String defaultCityName;

    public WheelType getWheelType() {
        return wheelType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getConfirmTextColorStr() {
        return confirmTextColorStr;
    }

    public void setConfirmTextColorStr(String confirmTextColorStr) {
        this.confirmTextColorStr = confirmTextColorStr;
    }

    public String getDefaultProvinceName() {
        return defaultProvinceName;
    }

    public void setDefaultProvinceName(String defaultProvinceName) {
        this.defaultProvinceName = defaultProvinceName;
    }

    public String getDefaultCityName() {
        return defaultCityName;
    }

    public void setDefaultCityName(String defaultCityName) {
        this.defaultCityName = defaultCityName;
    }

    public static class Builder {
        private final CityConfig config = new CityConfig();

        public Builder setCityWheelType(WheelType wheelType) {
            config.wheelType = wheelType;
            return this;
        }

        public Builder province(String name) {
            config.defaultProvinceName = name;
            return this;
        }

        public Builder city(String name) {
            config.defaultCityName = name;
            return this;
        }

        public CityConfig build() {
            return config;
        }
    }
}
