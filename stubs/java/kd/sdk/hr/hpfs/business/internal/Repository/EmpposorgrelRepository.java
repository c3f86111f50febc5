/*
 * Stand-in for the host platform's position-relation repository: the primary hrpi_empposorgrel rows
 * of employees that are valid today.
 */
package kd.sdk.hr.hpfs.business.internal.Repository;

import java.util.Collection;
import java.util.Date;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

public final class EmpposorgrelRepository {

    private EmpposorgrelRepository() {
    }

    public static DynamicObject[] queryCurrentPrimaryByEmployeeIds(String selectFields, Collection<Long> employeeIds) {
        Date today = new Date();
        QFilter filter = new QFilter("employee", "in", employeeIds).and("isprimary", "=", true)
                .and("startdate", "<=", today)
                .and(new QFilter("enddate", ">=", today).or(new QFilter("enddate", "is null", null)));
        return new HRBaseServiceHelper("hrpi_empposorgrel").query(selectFields, new QFilter[]{filter});
    }
}
