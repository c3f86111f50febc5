/*
 * Singleton that forwards assignment queries to an HRBaseServiceHelper bound to hrpi_assignment.
 */
package kd.hrmp.hrpi.business.domain.assigment.service.impl;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hrmp.hrpi.business.domain.assigment.service.IAssignmentDomainService;

/**
 * 组织分配领域服务实现
 */
public class AssignmentDomainServiceImpl implements IAssignmentDomainService {

    private static final AssignmentDomainServiceImpl INSTANCE = new AssignmentDomainServiceImpl();

    /**
     * Created with the singleton, so every caller shares this helper.
     */
    private final HRBaseServiceHelper helper = new HRBaseServiceHelper("hrpi_assignment");

    public static AssignmentDomainServiceImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public DynamicObject[] query(String selectFields, QFilter[] filters) {
        // The field list and filters are passed to the helper unchanged.
        return helper.query(selectFields, filters);
    }
}
