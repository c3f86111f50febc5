/*
 * Singleton that forwards contact queries to an HRBaseServiceHelper bound to hrpi_percontact.
 */
package kd.hrmp.hrpi.business.domain.employee.service.impl;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hrmp.hrpi.business.domain.employee.service.IPerContactDomainService;

/**
 * 联系信息领域服务实现
 */
public class PerContactDomainServiceImpl implements IPerContactDomainService {

    private static final PerContactDomainServiceImpl INSTANCE = new PerContactDomainServiceImpl();

    private final HRBaseServiceHelper helper = new HRBaseServiceHelper("hrpi_percontact");

    public static PerContactDomainServiceImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public DynamicObject[] queryOriginalArray(String selectFields, QFilter[] filters) {
        // Uses the helper's queryOriginalArray with the given field list and filters, without
        // changing them.
        return helper.queryOriginalArray(selectFields, filters);
    }
}
