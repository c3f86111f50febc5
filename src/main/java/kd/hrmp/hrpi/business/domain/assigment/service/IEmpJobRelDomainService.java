/*
 * Entry point for job history rows in hrpi_empjobrel; callers get the shared singleton and ask for
 * the rows of given employees that are valid right now.
 */
package kd.hrmp.hrpi.business.domain.assigment.service;

import java.util.Collection;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hrmp.hrpi.business.domain.assigment.service.impl.EmpJobRelDomainServiceImpl;

/**
 * 职务经历领域服务（hrpi_empjobrel）
 */
public interface IEmpJobRelDomainService {

    static IEmpJobRelDomainService getInstance() {
        return EmpJobRelDomainServiceImpl.getInstance();
    }

    DynamicObject[] queryCurrentdataByEmployeeIds(String selectFields, Collection<Long> employeeIds);
}
