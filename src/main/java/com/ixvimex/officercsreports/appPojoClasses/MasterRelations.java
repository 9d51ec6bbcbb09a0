/*
 * Holds one relation master record, an id with its name; both fields stay null until set.
 */
package com.ixvimex.officercsreports.appPojoClasses;

public class MasterRelations {
    private Integer relationId;
    private String relationName;

    public Integer getRelationId() {
        return relationId;
    }

    public void setRelationId(Integer relationId) {
        this.relationId = relationId;
    }

    public String getRelationName() {
        return relationName;
    }

    public void setRelationName(String relationName) {
        this.relationName = relationName;
    }
}
