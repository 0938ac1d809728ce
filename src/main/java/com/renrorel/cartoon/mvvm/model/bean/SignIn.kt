package com.renrorel.cartoon.mvvm.model.bean

/** Sign-in state: the days signed in a row, today's state and the reward. */
class SignIn {
    var days = 0
    var todaySign = 0
    var gold = 0
}
