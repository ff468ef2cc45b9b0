package com.veldatec.creditmaster.framework.model.a

/**
 *    desc   : 用户基本信息
 */
class UserInfo
