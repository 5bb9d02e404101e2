/*
 * Converts between the User and LocalUser beans by copying the same ten fields each way through
 * getters and setters. One overload fills a new LocalUser and the other fills one the caller
 * supplies. A null argument fails on its first getter call.
 */
package com.alrelio.english.utils;

import com.alrelio.english.bean.LocalUser;
import com.alrelio.english.bean.User;

public class UserUtils {


    /**
     * Builds a new User from the ten copied fields; any other field of the User keeps its default.
     */
    public static User loaclToUser(LocalUser localUser){
        User user = new User();
        user.setIsRated(localUser.getIsRated());
        user.setActivedModules(localUser.getActivedModules());
        user.setCoupon(localUser.getCoupon());
        user.setCreateDate(localUser.getCreateDate());
        user.setId(localUser.getId());
        user.setIsVip(localUser.getIsVip());
        user.setPoint(localUser.getPoint());
        user.setUid(localUser.getUid());
        user.setRemark(localUser.getRemark());
        user.setUserId(localUser.getUserId());
        return user;
    }

    /**
     * Same ten fields in the other direction, into a new LocalUser.
     */
    public static LocalUser userToLocalUser(User user){
        LocalUser localUser = new LocalUser();
        localUser.setIsRated(user.getIsRated());
        localUser.setActivedModules(user.getActivedModules());
        localUser.setCoupon(user.getCoupon());
        localUser.setCreateDate(user.getCreateDate());
        localUser.setId(user.getId());
        localUser.setIsVip(user.getIsVip());
        localUser.setPoint(user.getPoint());
        localUser.setUid(user.getUid());
        localUser.setRemark(user.getRemark());
        localUser.setUserId(user.getUserId());
        return localUser;
    }

    /**
     * Overwrites the ten fields on the given LocalUser and returns that same instance. Fields
     * outside those ten keep their current values.
     */
    public static LocalUser userToLocalUser(User user,LocalUser localUser){
        localUser.setIsRated(user.getIsRated());
        localUser.setActivedModules(user.getActivedModules());
        localUser.setCoupon(user.getCoupon());
        localUser.setCreateDate(user.getCreateDate());
        localUser.setId(user.getId());
        localUser.setIsVip(user.getIsVip());
        localUser.setPoint(user.getPoint());
        localUser.setUid(user.getUid());
        localUser.setRemark(user.getRemark());
        localUser.setUserId(user.getUserId());
        return localUser;
    }

}
