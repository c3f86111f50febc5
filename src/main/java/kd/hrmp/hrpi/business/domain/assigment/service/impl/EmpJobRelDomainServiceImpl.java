/*
 * Singleton that reads hrpi_empjobrel rows for a set of employees, limited to rows whose date
 * range covers the current moment.
 */
package kd.hrmp.hrpi.business.domain.assigment.service.impl;

import java.util.Collection;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hrmp.hrpi.business.domain.assigment.service.IEmpJobRelDomainService;
import kd.hrmp.hrpi.business.infrastructure.utils.QFilterUtil;

/**
 * 职务经历领域服务实现
 */
public class EmpJobRelDomainServiceImpl implements IEmpJobRelDomainService {

    private static final EmpJobRelDomainServiceImpl INSTANCE = new EmpJobRelDomainServiceImpl();

    private final HRBaseServiceHelper helper = new HRBaseServiceHelper("hrpi_empjobrel");

    public static EmpJobRelDomainServiceImpl getInstance() {
        return INSTANCE;
    }

    /**
     * 查询人员当前有效的职务经历
     */
    @Override
    public DynamicObject[] queryCurrentdataByEmployeeIds(String selectFields, Collection<Long> employeeIds) {
        // Null date makes getValidFilter use the current moment, so a row is kept when its
        // startdate is on or before now and its enddate is on or after now or empty.
        QFilter filter = new QFilter("employee", "in", employeeIds).and(QFilterUtil.getValidFilter(null));
        return helper.query(selectFields, new QFilter[]{filter});
    }
}
