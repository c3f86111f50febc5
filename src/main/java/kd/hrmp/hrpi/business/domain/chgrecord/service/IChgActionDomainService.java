/*
 * Entry point for reading change action rows from hpfs_chgaction with a field list and filters,
 * through the shared ChgActionDomainServiceImpl singleton.
 */
package kd.hrmp.hrpi.business.domain.chgrecord.service;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hrmp.hrpi.business.domain.chgrecord.service.impl.ChgActionDomainServiceImpl;

/**
 * 变动操作领域服务（hpfs_chgaction）
 */
public interface IChgActionDomainService {

    static IChgActionDomainService getInstance() {
        return ChgActionDomainServiceImpl.getInstance();
    }

    DynamicObject[] queryOriginalArray(String selectFields, QFilter[] filters);
}
