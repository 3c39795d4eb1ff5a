package registration;

/** A registration that m_2 kind 17 starts again. */
public interface RegistrationService {
    void register(boolean force);
}
