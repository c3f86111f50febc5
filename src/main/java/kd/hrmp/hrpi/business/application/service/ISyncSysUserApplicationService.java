/*
 * Creates or links system users for employees; results are keyed by the request objects
 * themselves, so callers look them up with the same instances they passed in.
 */
package kd.hrmp.hrpi.business.application.service;

import java.util.List;
import java.util.Map;

import kd.hrmp.hrpi.business.application.dto.SyncSysUser;
import kd.hrmp.hrpi.business.application.service.impl.SyncSysUserApplicationServiceImpl;

/**
 * 员工同步系统用户应用服务
 */
public interface ISyncSysUserApplicationService {

    static ISyncSysUserApplicationService getInstance() {
        return SyncSysUserApplicationServiceImpl.getInstance();
    }

    /**
     * 每个请求返回success，成功时带userId，失败时带message
     */
    Map<SyncSysUser, Map<String, Object>> syncEmployeeToSysUser(List<SyncSysUser> syncSysUserList);
}
