/*
 * Stand-in for the host platform's history-model helper: the model type of an entity from its metadata.
 */
package kd.sdk.hr.hbp.business.helper.history;

import kd.bos.entity.EntityMetadataCache;
import kd.hr.hbp.common.constants.history.EntityInheritTypeEnum;

public final class HisModelServiceHelper {

    private HisModelServiceHelper() {
    }

    public static EntityInheritTypeEnum queryEntityModelType(String entityNumber) {
        return EntityMetadataCache.getDataEntityType(entityNumber).isHistory()
                ? EntityInheritTypeEnum.HISTORY_TPL : EntityInheritTypeEnum.COMMON_TPL;
    }
}
