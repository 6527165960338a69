package contactdao

/** The DAO of ContactDataBase (ContactDataBase_Impl lists it with no type converters). */
interface TaskRunner
