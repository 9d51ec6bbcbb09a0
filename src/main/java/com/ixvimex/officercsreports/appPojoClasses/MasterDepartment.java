/*
 * Pairs a department id with its display name, one master record per department.
 */
package com.ixvimex.officercsreports.appPojoClasses;

public class MasterDepartment {
    /**
     * Boxed, so an unset id reads as null rather than 0.
     */
    private Integer departmentId;
    private String departmentName;

    public Integer getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(Integer departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }
}
