/*
 * Syncs employees to system users: for each request it loads the employee, finds the user linked
 * to it or creates a new one, and copies the employee number, name and first contact's phone and
 * email onto that user. It then saves the user and writes the user's id back onto the employee.
 * Requests are handled one at a time, each with its own queries and saves. Each request gets its
 * own result map holding success and either userId or a message.
 */
package kd.hrmp.hrpi.business.application.service.impl;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hrmp.hrpi.business.application.dto.SyncSysUser;
import kd.hrmp.hrpi.business.application.service.ISyncSysUserApplicationService;
import kd.hrmp.hrpi.business.domain.employee.service.IPerContactDomainService;

/**
 * 员工同步系统用户：已关联用户的更新用户信息，未关联的新建用户（编码取工号）并关联到员工
 */
public class SyncSysUserApplicationServiceImpl implements ISyncSysUserApplicationService {

    private static final SyncSysUserApplicationServiceImpl INSTANCE = new SyncSysUserApplicationServiceImpl();

    private final HRBaseServiceHelper employeeHelper = new HRBaseServiceHelper("hrpi_employee");
    private final HRBaseServiceHelper userHelper = new HRBaseServiceHelper("bos_user");

    public static SyncSysUserApplicationServiceImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public Map<SyncSysUser, Map<String, Object>> syncEmployeeToSysUser(List<SyncSysUser> syncSysUserList) {
        Map<SyncSysUser, Map<String, Object>> result = new LinkedHashMap<>();
        for (SyncSysUser syncSysUser : syncSysUserList) {
            // Holds success plus either message or userId.
            Map<String, Object> syncResult = new HashMap<>(4);
            DynamicObject employee = employeeHelper.queryOne("id,empnumber,name,user",
                    new QFilter[]{new QFilter("id", "=", syncSysUser.getEmployeeId())});
            // A missing employee is recorded as a failure, and processing goes on with the next
            // request.
            if (employee == null) {
                syncResult.put("success", false);
                syncResult.put("message", ResManager.loadKDString("员工不存在：%s。", "SyncSysUserApplicationService_1",
                        "hrmp-hrpi-business", new Object[]{syncSysUser.getEmployeeId()}));
                result.put(syncSysUser, syncResult);
                continue;
            }
            // Looks up the user by the id the employee references; when none is found a new empty
            // user is created, so update and create share the steps below.
            DynamicObject user = userHelper.queryOne("id", new QFilter[]{new QFilter("id", "=", employee.getLong("user.id"))});
            if (user == null) {
                user = userHelper.generateEmptyDynamicObject();
            }
            // The user number is overwritten with the employee number on every sync, existing
            // users included.
            user.set("number", employee.getString("empnumber"));
            user.set("name", employee.getString("name"));
            DynamicObject[] contacts = IPerContactDomainService.getInstance().queryOriginalArray("phone,peremail",
                    new QFilter[]{new QFilter("employee", "=", employee.getLong("id"))});
            // Only the first contact row is used; with no contact rows, phone and email keep their
            // previous values.
            if (contacts.length > 0) {
                user.set("phone", contacts[0].getString("phone"));
                user.set("email", contacts[0].getString("peremail"));
            }
            // The user is saved before the employee, so the employee's user field is set from the
            // user object after that save.
            userHelper.save(new DynamicObject[]{user});
            employee.set("user", user.getLong("id"));
            employeeHelper.save(new DynamicObject[]{employee});
            syncResult.put("success", true);
            syncResult.put("userId", user.getLong("id"));
            // Keyed by request in request order; a later request equal to an earlier one by
            // SyncSysUser's equals replaces the earlier entry.
            result.put(syncSysUser, syncResult);
        }
        return result;
    }
}
