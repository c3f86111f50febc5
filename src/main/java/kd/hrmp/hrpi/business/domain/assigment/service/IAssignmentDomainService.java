/*
 * Entry point for querying hrpi_assignment rows with a field list and filters; getInstance hands
 * out the shared AssignmentDomainServiceImpl singleton.
 */
package kd.hrmp.hrpi.business.domain.assigment.service;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hrmp.hrpi.business.domain.assigment.service.impl.AssignmentDomainServiceImpl;

/**
 * 组织分配领域服务（hrpi_assignment）
 */
public interface IAssignmentDomainService {

    static IAssignmentDomainService getInstance() {
        return AssignmentDomainServiceImpl.getInstance();
    }

    DynamicObject[] query(String selectFields, QFilter[] filters);
}
