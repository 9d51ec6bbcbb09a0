/*
 * Holds one designation record: its id and name, plus the id of the department it is filed under.
 */
package com.ixvimex.officercsreports.appPojoClasses;

public class MasterDesignation {
    private Integer departmentId;
    /**
     * Boxed like departmentId, so an unset id reads as null and unboxing it throws.
     */
    private Integer designationId;
    private String designation;

    public void setDepartmentId(Integer departmentId) {
        this.departmentId = departmentId;
    }

    public Integer getDesignationId() {
        return designationId;
    }

    public void setDesignationId(Integer designationId) {
        this.designationId = designationId;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }
}
