/*
 * Entry point for change records in hpfs_chgrecord: callers create an empty record or load full
 * records matching filters, through the shared singleton.
 */
package kd.hrmp.hrpi.business.domain.chgrecord.service;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hrmp.hrpi.business.domain.chgrecord.service.impl.ChgRecordDomainServiceImpl;

/**
 * 事务变动记录领域服务（hpfs_chgrecord）
 */
public interface IChgRecordDomainService {

    static IChgRecordDomainService getInstance() {
        return ChgRecordDomainServiceImpl.getInstance();
    }

    DynamicObject generateEmptyDynamicObject();

    DynamicObject[] loadDynamicObjectArray(QFilter[] filters);
}
