/*
 * Singleton that forwards employee queries to an HRBaseServiceHelper bound to hrpi_employee.
 */
package kd.hrmp.hrpi.business.domain.employee.service.impl;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hrmp.hrpi.business.domain.employee.service.IEmployeeDomainService;

/**
 * 员工领域服务实现
 */
public class EmployeeDomainServiceImpl implements IEmployeeDomainService {

    private static final EmployeeDomainServiceImpl INSTANCE = new EmployeeDomainServiceImpl();

    private final HRBaseServiceHelper helper = new HRBaseServiceHelper("hrpi_employee");

    public static EmployeeDomainServiceImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public DynamicObject[] query(String selectFields, QFilter[] filters) {
        // The field list and filters are passed to the helper unchanged.
        return helper.query(selectFields, filters);
    }
}
