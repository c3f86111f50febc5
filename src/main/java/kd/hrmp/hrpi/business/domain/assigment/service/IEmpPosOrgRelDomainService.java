/*
 * Entry point for querying hrpi_empposorgrel rows with a field list and filters, through the
 * shared EmpPosOrgRelDomainServiceImpl singleton.
 */
package kd.hrmp.hrpi.business.domain.assigment.service;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hrmp.hrpi.business.domain.assigment.service.impl.EmpPosOrgRelDomainServiceImpl;

/**
 * 任职经历领域服务（hrpi_empposorgrel）
 */
public interface IEmpPosOrgRelDomainService {

    static IEmpPosOrgRelDomainService getInstance() {
        return EmpPosOrgRelDomainServiceImpl.getInstance();
    }

    DynamicObject[] query(String selectFields, QFilter[] filters);
}
