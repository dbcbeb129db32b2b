package com.galritro.team.vk_achives.VKLogin.Object;

/**
 * Pending two-factor login. LoginFragment adds the typed username and password so TFA_Fragment
 * can send them again with the code.
 */
public class TwoFactor {

    private final String validation_sid;
    private final String redirect_url;

    private String username;
    private String password;

    public TwoFactor(String validation_sid, String redirect_url) {
        this.validation_sid = validation_sid;
        this.redirect_url = redirect_url;
    }

    public String getValidation_sid() {
        return validation_sid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
