package com.github.mylibrary.Notification.UI;

/** The text push message (type 3): its title and msg, shown as DailogeNotice shows them. */
public class Dailoge_Text extends DailogeNotice {
}
