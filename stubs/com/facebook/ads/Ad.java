// Stand-in for Facebook Audience Network's Ad: the common type of its ads (the app only tests list items against it).
package com.facebook.ads;

public interface Ad {
}
