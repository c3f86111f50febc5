/*
 * Entry point for querying hrpi_employee rows with a field list and filters, through the shared
 * EmployeeDomainServiceImpl singleton.
 */
package kd.hrmp.hrpi.business.domain.employee.service;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hrmp.hrpi.business.domain.employee.service.impl.EmployeeDomainServiceImpl;

/**
 * 员工领域服务（hrpi_employee）
 */
public interface IEmployeeDomainService {

    static IEmployeeDomainService getInstance() {
        return EmployeeDomainServiceImpl.getInstance();
    }

    DynamicObject[] query(String selectFields, QFilter[] filters);
}
