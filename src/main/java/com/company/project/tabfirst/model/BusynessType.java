/*
 * Groups a typeCode and typeName with a list of TypeList entries, each an mmcCode and mmcName
 * pair. Both classes are Serializable.
 */
package com.company.project.tabfirst.model;

import java.io.Serializable;
import java.util.List;

public class BusynessType implements Serializable {


    public String typeCode;
    public String typeName;
    public List<TypeList> typeList;


    public class TypeList implements Serializable{
        public String mmcCode;
        public String mmcName;
    }


}
