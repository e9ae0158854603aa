package com.fennolor.videormlogou.beans

/**
 * Answer to an SMS code request; the code itself reaches the user by SMS, not here.
 */
class LoginResponseCodeBean
