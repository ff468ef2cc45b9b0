package com.veldatec.creditmaster.retrofit.jlhb.entity.response;

/**
 * Old complaint detail; superseded by MyRefundInfoRes2. Only named in JlhbService/JlhbHttpMethods signatures; no screen in the project reads a field.
 */
public class MyRefundInfoRes {
}
