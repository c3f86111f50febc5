/*
 * Stand-in for the host platform SDK's service-length query: an id and the date to measure at (none: today).
 */
package kd.sdk.hr.hrpi.common.entity;

import java.io.Serializable;
import java.util.Date;

public class CalcServiceYearQueryParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Date date;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
