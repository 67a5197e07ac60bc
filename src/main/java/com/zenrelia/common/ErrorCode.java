package com.zenrelia.common;

/**
 * Outcome of an operation. The name is also the code looked up in the "Error Code" dictionary.
 */
public enum ErrorCode {
    Success,
    Error,
    InternalError,
    CommunicationFailed,
    HttpFailed,
    RespInvalid,
    RespFailed,
    NotYetLogin,
    DBError,
    Exist
}
