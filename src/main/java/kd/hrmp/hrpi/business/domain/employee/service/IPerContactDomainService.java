/*
 * Entry point for reading contact rows from hrpi_percontact with a field list and filters, through
 * the shared PerContactDomainServiceImpl singleton.
 */
package kd.hrmp.hrpi.business.domain.employee.service;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hrmp.hrpi.business.domain.employee.service.impl.PerContactDomainServiceImpl;

/**
 * 联系信息领域服务（hrpi_percontact）
 */
public interface IPerContactDomainService {

    static IPerContactDomainService getInstance() {
        return PerContactDomainServiceImpl.getInstance();
    }

    DynamicObject[] queryOriginalArray(String selectFields, QFilter[] filters);
}
