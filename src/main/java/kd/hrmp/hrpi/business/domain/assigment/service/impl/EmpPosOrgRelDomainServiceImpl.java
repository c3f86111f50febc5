/*
 * Singleton that forwards queries for position and organization history to an HRBaseServiceHelper
 * bound to hrpi_empposorgrel.
 */
package kd.hrmp.hrpi.business.domain.assigment.service.impl;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hrmp.hrpi.business.domain.assigment.service.IEmpPosOrgRelDomainService;

/**
 * 任职经历领域服务实现
 */
public class EmpPosOrgRelDomainServiceImpl implements IEmpPosOrgRelDomainService {

    private static final EmpPosOrgRelDomainServiceImpl INSTANCE = new EmpPosOrgRelDomainServiceImpl();

    private final HRBaseServiceHelper helper = new HRBaseServiceHelper("hrpi_empposorgrel");

    public static EmpPosOrgRelDomainServiceImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public DynamicObject[] query(String selectFields, QFilter[] filters) {
        // The field list and filters are passed to the helper unchanged.
        return helper.query(selectFields, filters);
    }
}
