package kd.hrmp.hrpi.mservice.webapi.model.request.modelpart;

/**
 * @description: 员工信息的组成部分（标记接口）
 */
public interface ModelPart {
}
