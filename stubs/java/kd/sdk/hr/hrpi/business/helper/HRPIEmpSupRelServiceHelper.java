/*
 * Stand-in for the host platform's SDK helper for superiors: reaches the app's IHRPIEmpSupRelService
 * through the host's dispatch.
 */
package kd.sdk.hr.hrpi.business.helper;

import java.util.Date;
import java.util.List;
import java.util.Map;

import kd.bos.servicehelper.DispatchServiceHelper;

public final class HRPIEmpSupRelServiceHelper {

    private static final String SERVICE = "IHRPIEmpSupRelService";

    private HRPIEmpSupRelServiceHelper() {
    }

    public static Map<Long, List<Map<String, Object>>> queryDirectSuperior(List<Long> employeeIds, Date queryDate) {
        return DispatchServiceHelper.invokeService(SERVICE, "queryDirectSuperior", employeeIds, queryDate);
    }

    public static Map<Long, List<Map<String, Object>>> querySuperiorByEmpPosOrgRelId(List<Long> empPosOrgRelIds, Date queryDate) {
        return DispatchServiceHelper.invokeService(SERVICE, "queryDirectSuperiorByEmpPosOrgRelId", empPosOrgRelIds, queryDate);
    }
}
