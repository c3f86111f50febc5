/*
 * Employee queries by employee or user ID, plus checks on employee data, served by the single
 * implementation from getInstance. getSysUserId is also what the superior-relation service uses to
 * turn deduplicated workflow participant employee IDs into user IDs.
 */
package kd.hrmp.hrpi.business.application.service;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.hr.hbp.common.api.HrApiResponse;
import kd.hrmp.hrpi.business.application.service.impl.EmployeeApplicationServiceImpl;

/**
 * 员工应用服务
 */
public interface IEmployeeApplicationService {

    static IEmployeeApplicationService getInstance() {
        return EmployeeApplicationServiceImpl.getInstance();
    }

    List<Map<String, Object>> queryEmployees(List<Long> employeeIds);

    HrApiResponse queryEmployeeByUserIds(List<Long> userIdList, String selectFields, String single);

    Map<Long, Map<String, Object>> getEmployeeByUserIds(List<Long> userIdList);

    List<DynamicObject> queryUsersByEmployeeIds(List<Long> employeeIdList, String selectFields);

    List<Map<String, Object>> checkEmployeeByOpt(List<Map<String, Object>> checkList, String queryType);

    /**
     * 员工对应的系统用户ID，无用户的员工略过
     */
    List<Long> getSysUserId(List<Long> employeeIds);

    /**
     * 每个工号是否已有生效的组织分配
     */
    Map<String, Boolean> checkEmployeeIsHiredByEmpNumber(Set<String> empNumbers);
}
