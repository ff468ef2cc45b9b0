package com.veldatec.creditmaster.retrofit.jlhb.entity.request;

/**
 * Body of /api/member/againSubmitRedPacketOrder. No screen in the project builds one yet, so
 * it has no fields.
 */
public class AgainRedPacketOrderReq {
}
