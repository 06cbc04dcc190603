/*
 * Holds a province and its cities. Each CityInfo carries the id of its province in provinceId, and
 * ChooseCityActivity returns that id together with the city id.
 */
package com.company.project.main.model;

import java.io.Serializable;
import java.util.List;

public class ProvinceInfo implements Serializable {


    public int id;
    public String province;
    /**
     * A null or empty list makes ChooseProvinceAdapter hide the arrow for this province.
     */
    public List<CityInfo> children;

    public class CityInfo implements Serializable {

        public String code;
        public String city;
        public int provinceId;
        public int id;
    }
}
