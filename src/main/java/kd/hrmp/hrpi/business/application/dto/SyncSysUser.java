/*
 * Serializable sync request holding one employee ID; the system-user sync service keys its
 * per-request results by these objects.
 */
package kd.hrmp.hrpi.business.application.dto;

import java.io.Serializable;

/**
 * 同步系统用户的请求
 */
public class SyncSysUser implements Serializable {

    private static final long serialVersionUID = -1525183390402563511L;

    private Long employeeId;

    public Long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }
}
